/*
 * Fills a support list: the first entry comes from string resources and the account's organisation
 * details, and entries parsed from the lines of a cached file follow it. onCreateView attaches an
 * adapter over faqItems, parses the file if it exists, and starts a background loader unless the
 * file is at most 24 hours old. parseFaq and flushEntry share currentQuestion, currentAnswer and
 * currentActions as the entry being built. Each question marker closes the previous entry, and
 * flushEntry moves a complete entry into faqItems and resets all three fields.
 */
package ru.ixsarix.rodnayasvyaz3.ui.home;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.AccountHelper;
import unnamed.BaseFragment;
import unnamed.CollectionBuilders;
import unnamed.CollectionSizes;
import unnamed.CoreHelper;
import unnamed.CrashLoggingApplication;
import unnamed.DurationUnit;
import unnamed.Durations;
import unnamed.ExceptionUtils;
import unnamed.FaqAction;
import unnamed.FaqItem;
import unnamed.FaqLoader;
import unnamed.KotlinRuntime;
import unnamed.LazyValue;
import unnamed.LineCollector;
import unnamed.LoaderThread;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MultiTypeAdapter;
import unnamed.StringParser;
import unnamed.StringUtils;
import unnamed.UiActionHandler;
import unnamed.UtilsKt;
import unnamed.ViewBindings;

// Support tab - FAQ list.
//
// The FAQ is read from a cached file; a background loader is started when the
// file is missing or older than 24 hours.
//
// FAQ format:
//   plain text lines with Q:/A: prefixes and action: markers (call, write);
//   other lines continue the current question or answer.
public final class SupportFragment extends BaseFragment {
    /**
     * Holds the root ScrollView and the faqList RecyclerView. It is set in onCreateView and read
     * by parseFaq, which throws if it is still null.
     */
    public Logger3 binding;
    public final AccountHelper accountHelper;
    /**
     * The adapter is given this same list, so the in-place changes made by parseFaq are what the
     * screen shows after notifyDataSetChanged.
     */
    public final ArrayList faqItems;
    /**
     * Resolves the FAQ file through FaqLoader tag 0 when its value is first read; onCreateView
     * reads it for both the age check and the read.
     */
    public final LazyValue faqFileLazy;
    /**
     * State of the entry being parsed: empty strings and an empty action list mean no entry is
     * open yet.
     */
    public String currentQuestion;
    public String currentAnswer;
    public final ArrayList currentActions;

    public SupportFragment() {
        super("Support");
        String appName = CrashLoggingApplication.appName;
        this.accountHelper = CoreHelper.getCoreContext().getAccountHelper();
        this.faqItems = new ArrayList();
        FaqLoader faqLoader = new FaqLoader(this, (byte) 0);
        this.faqFileLazy = new LazyValue(faqLoader);
        this.currentQuestion = "";
        this.currentAnswer = "";
        this.currentActions = new ArrayList();
    }

    /**
     * Adds an entry only when both the question and the answer are non-empty, and copies the
     * actions so the clear below does not empty the stored list. An entry missing either part is
     * dropped; for example, "Q: x" followed directly by "Q: y" loses x. The three fields are reset
     * in every case.
     */
    public final void flushEntry() {
        int length = this.currentQuestion.length();
        ArrayList list = this.currentActions;
        if (length > 0 && this.currentAnswer.length() > 0) {
            String question = this.currentQuestion;
            String answer = this.currentAnswer;
            ArrayList listCopy = new ArrayList(CollectionSizes.sizeOrDefault(list, 10));
            int size = list.size();
            int idx = 0;
            while (idx < size) {
                Object item = list.get(idx);
                idx++;
                listCopy.add((FaqAction) item);
            }
            FaqItem item2 = new FaqItem(listCopy, question, answer);
            this.faqItems.add(item2);
        }
        this.currentQuestion = "";
        this.currentAnswer = "";
        list.clear();
    }

    /**
     * Rebuilds faqItems from scratch: it clears the list, adds the version entry with call and
     * write actions, then parses the lines. A null list, as passed when the file read failed,
     * leaves only that entry. Any exception is logged and ends the parse early, skipping the
     * adapter notification.
     */
    public final void parseFaq(List entries) {
        FaqAction write = FaqAction.Write;
        FaqAction call = FaqAction.Call;
        AccountHelper accountHelper = this.accountHelper;
        ArrayList items = this.faqItems;
        Logger3 logger = this.logger;
        Logger3.info(logger, "parseFaq");
        try {
            items.clear();
            // Gives "private" for a private account, otherwise the name followed by the number in
            // parentheses.
            String orgInfo = accountHelper.isPrivate() ? "private"
                    : accountHelper.name + " (" + accountHelper.number + ")";
            String title = getString(2131886505);
            title.getClass();
            // The content resource is formatted with two arguments: a fixed version string and the
            // organisation text.
            String content = getString(2131886504, "3.11.005", orgInfo);
            content.getClass();
            List defaultActions = CollectionBuilders.listOf(new FaqAction[]{call, write});
            FaqItem versionItem = new FaqItem(defaultActions, title, content);
            items.add(versionItem);

            if (entries == null) {
                flushEntry();
            } else {
                Iterator entryIter = ((Iterable) entries).iterator();
                // accumulate Q/A pairs and their actions
                while (entryIter.hasNext()) {
                    String line = (String) entryIter.next();
                    String trimmed = StringParser.trimText(line).toString();
                    // Blank lines are skipped completely, so they neither close an entry nor add
                    // empty lines to the question or answer.
                    if (trimmed.length() == 0) continue;

                    if (StringUtils.startsWith(trimmed, "q:", true)) {
                        flushEntry();
                        // substring(2) drops the two-character marker. Example: "Q:  How to call?"
                        // becomes "How to call?".
                        this.currentQuestion = StringParser.trimValue(trimmed.substring(2)).toString();
                    } else if (StringUtils.startsWith(trimmed, "a:", true)) {
                        // A second answer line with the marker replaces the answer instead of
                        // appending to it.
                        this.currentAnswer = StringParser.trimValue(trimmed.substring(2)).toString();
                    } else if (StringUtils.startsWith(trimmed, "action:", true)) {
                        String actionStr = StringParser.trimText(trimmed.substring("action:".length())).toString();
                        String lowerAction = actionStr.toLowerCase(Locale.ROOT);
                        lowerAction.getClass();

                        // Only a prefix is compared after lowercasing. For example, "action: Call
                        // now" gives Call, while an unrecognised word gives Unknown and is not
                        // stored.
                        FaqAction faqAction = FaqAction.Unknown;
                        FaqAction result;
                        if (StringUtils.startsWith(lowerAction, "call", false)) {
                            result = call;
                        } else if (StringUtils.startsWith(lowerAction, "write", false)) {
                            result = write;
                        } else {
                            result = faqAction;
                        }

                        if (result != faqAction) {
                            this.currentActions.add(result);
                        }
                    } else if (this.currentAnswer.length() == 0) {
                        // Before any answer has been seen, extra lines extend the question in
                        // trimmed form.
                        String continuedQ = trimmed;
                        this.currentQuestion = this.currentQuestion + "\n" + continuedQ;
                    } else {
                        // Once an answer exists, the untrimmed original line is appended, so
                        // indentation inside answers is kept.
                        this.currentAnswer = this.currentAnswer + "\n" + line;
                    }
                }
                // Closes the last entry, since no further question marker will trigger a flush.
                flushEntry();
            }

            // update UI
            Logger3 b = this.binding;
            if (b == null) {
                KotlinRuntime.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView faqList = (RecyclerView) b.faqList;
            RecyclerView.Adapter adapter = faqList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            String errorMsg = "x: " + e.getMessage();
            Logger3.error(logger, errorMsg);
        }
    }

    /**
     * Returns early only when the file exists and is at most 24 hours old. A missing or older file
     * falls through and starts the loader thread.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(2131427413, (ViewGroup) null, false);

        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131231039);
        if (recyclerView != null) {
            this.binding = new Logger3((ScrollView) view, recyclerView, (byte) 24);

            requireContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

            Logger3 faqBinding = this.binding;
            if (faqBinding == null) {
                KotlinRuntime.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView rv = (RecyclerView) faqBinding.faqList;
            Context ctx2 = requireContext();
            UiActionHandler adapterListener = new UiActionHandler(this, (byte) 15);
            ArrayList list = this.faqItems;
            MultiTypeAdapter adapter = new MultiTypeAdapter(ctx2, list, adapterListener);
            rv.setAdapter(adapter);

            // load cached FAQ first, then refresh in background if needed
            long faqAge;
            // A missing file gets an age of ZERO; that value only appears in the log, because the
            // staleness check runs only for an existing file.
            if (!((File) this.faqFileLazy.getValue()).exists()) {
                faqAge = Durations.ZERO;
            } else {
                UtilsKt utilsKt = Durations.INSTANCE;
                long diff = KotlinRuntime.durationOf(
                    System.currentTimeMillis() - ((File) this.faqFileLazy.getValue()).lastModified(),
                    DurationUnit.MILLISECONDS);
                faqAge = diff;
            }

            String ageStr = "faq age: " + Durations.format(faqAge);
            Logger3.info(this.logger, ageStr);
            Logger3.info(this.logger, "loadFaq");

            // The file is read line by line with the default charset. If the read fails, the error
            // is logged and parseFaq receives null, which leaves only the version entry.
            boolean fileExists = ((File) this.faqFileLazy.getValue()).exists();
            if (fileExists) {
                ArrayList fileLines = null;
                try {
                    File faqFile = (File) this.faqFileLazy.getValue();
                    Charset charset = Charset.defaultCharset();
                    charset.getClass();
                    faqFile.getClass();
                    ArrayList collectedLines = new ArrayList();
                    LineCollector collector = new LineCollector(collectedLines, (byte) 0);
                    FileInputStream fis = new FileInputStream(faqFile);
                    InputStreamReader isr = new InputStreamReader(fis, charset);
                    BufferedReader br = new BufferedReader(isr);
                    ExceptionUtils.forEachLine(br, collector);
                    fileLines = collectedLines;
                } catch (Exception e) {
                    Logger3.error(this.logger, "  X: " + e.getMessage());
                }

                String sizeStr = "  -> " + (fileLines != null ? Integer.valueOf(fileLines.size()) : null) + " lines";
                Logger3.info(this.logger, sizeStr);
                parseFaq(fileLines);

                // if FAQ is at most 24 hours old, skip re-download
                boolean needsRefresh = false;
                // An infinite age forces a refresh. Otherwise, for example, an age of 30 hours
                // exceeds 24 and refreshes, while 2 hours returns at once.
                if (!Durations.isInfinite(faqAge)) {
                    long maxStaleness = KotlinRuntime.durationOf(24, DurationUnit.HOURS);
                    if (Durations.compare(faqAge, maxStaleness) > 0) needsRefresh = true;
                } else {
                    needsRefresh = true;
                }
                if (!needsRefresh) {
                    Logger3 b = this.binding;
                    if (b == null) {
                        KotlinRuntime.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ScrollView result = (ScrollView) b.root;
                    result.getClass();
                    return result;
                }
            }

            // The loader runs on its own thread; the root view is returned without waiting for it.
            FaqLoader faqLoader = new FaqLoader(this, (byte) 1);
            LoaderThread loaderThread = new LoaderThread(faqLoader);
            loaderThread.start();

            Logger3 b = this.binding;
            if (b == null) {
                KotlinRuntime.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ScrollView rootView = (ScrollView) b.root;
            rootView.getClass();
            return rootView;
        }

        // Reached when the list view is missing from the inflated layout; the message names that
        // view's resource.
        Resources resources = view.getResources();
        String missingName = resources.getResourceName(2131231039);
        Logger2.fail("Missing required view with ID: ".concat(missingName));
        return null;
    }
}
