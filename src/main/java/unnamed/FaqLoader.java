/*
 * Provider with two jobs chosen by mode: mode 0 yields a faq.txt file object, and any other mode
 * downloads the FAQ text, saves it and passes the result on. The download path reads the response
 * into a list of lines, writes them to the file from the fragment's faqFileLazy, and logs each
 * stage through the fragment's logger. The list, or null after a read failure, is then posted in a
 * ShowAlertTask.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;

import java.net.HttpURLConnection;

import ru.ixsarix.rodnayasvyaz3.ui.home.SupportFragment;

public final class FaqLoader implements Provider {

    public final byte mode;
    public final SupportFragment fragment;

    public FaqLoader(SupportFragment fragment, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                // Only builds the path; no file is created or checked here.
                File target = fragment.Z().getDataDir();
                return new File(target, "faq.txt");
            }
            default: {
                Logger3 logger = fragment.logger;
                Logger3.log(logger,"retrieveFaq");
                ArrayList lines;
                try {
                    URL url = new URL(ServiceUrls.resolve("https://support.example/faq.txt"));
                    URLConnection connection = url.openConnection();
                    connection.getClass();
                    InputStream stream = ((HttpURLConnection)connection).getInputStream();
                    InputStreamReader source = new InputStreamReader(stream);
                    BufferedReader reader = new BufferedReader(source);
                    lines = new ArrayList();
                    // The list is handed to a LineCollector for forEachLine; an IOException
                    // anywhere in this block sets lines to null.
                    ExceptionUtils.forEachLine(reader, new LineCollector(lines, (byte) 1));
                } catch (IOException e) {
                    Logger3.error(logger,"  X: " + e.getMessage());
                    lines = null;
                }
                // A null list after a failure and an empty download both end in the no data log,
                // and nothing is written.
                if (lines != null && !lines.isEmpty()) {
                    Logger3.log(logger,"  -> " + lines.size() + " lines");
                    Logger3.log(logger, "saveFaq");
                    try {
                        File file = (File) fragment.faqFileLazy.getValue();
                        Charset charset = Charsets.charset;
                        // FileOutputStream replaces any earlier contents of the file.
                        FileOutputStream stream = new FileOutputStream(file);
                        OutputStreamWriter out = new OutputStreamWriter(stream, charset);
                        BufferedWriter writer = new BufferedWriter(out, 8192);
                        PrintWriter printer = new PrintWriter(writer);
                        try {
                            for (Object line : lines) {
                                printer.println((String) line);
                            }
                        } catch (Throwable th) {
                            // On a failed write the printer is closed with the first error kept as
                            // the primary one, then that error is rethrown so the outer catch can
                            // log it if it is an Exception.
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                kotlin.io.CloseableKt.closeFinally(printer, th);
                                throw th2;
                            }
                        }
                        // Closing flushes the buffered writers; without it lines could stay
                        // unwritten.
                        printer.close();
                        Logger3.log(logger, "  -> " + lines.size() + " lines");
                    } catch (Exception e) {
                        Logger3.error(logger, "  X: " + e.getMessage());
                    }
                } else {
                    Logger3.log(logger,"  x: no data");
                }
                // Posted whether or not saving worked; lines may be null here.
                fragment.a0().post(new ShowAlertTask(fragment, lines, (byte) 18));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
