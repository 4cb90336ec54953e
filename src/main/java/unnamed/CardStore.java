/*
 * Keeps an in-memory list of cards and writes each card to its own JSON file in a "cards" folder
 * under the app's data directory. appendCard checks the key, rejects duplicates through findCard,
 * adds the card, saves it at once and notifies listeners. saveCards writes only the cards whose
 * marked flag is set and counts the writes that succeed. Both write paths call ensureDirectory
 * first, and it caches success in dirReady. A listener that throws is ignored, so the other
 * listeners are still called.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.json.JSONObject;

public final class CardStore
{

    /**
     * Shared by every method here; each log call passes it to the static Logger3 methods.
     */
    public final Logger3 logger = new Logger3("Cards.Man", (byte)15);
    public final TmsApiClient repository;
    /**
     * Holds Card objects. appendCard is the only code shown that adds to it, and it refuses a key
     * that findCard already finds, so keys added this way are unique.
     */
    public final ArrayList cards;
    public final File cardsDir;
    /**
     * Set by ensureDirectory once the folder exists and never reset, so later calls skip the file
     * system check.
     */
    public boolean dirReady;
    public long lastSaveTime;
    /**
     * Callback2 objects that notifyListeners calls in list order.
     */
    public final ArrayList listeners;

    public CardStore(Context context)
    {
        String s = CrashLoggingApplication.appName;
        repository = CoreHelper.getCoreContext().getAccountApi();
        cards = new ArrayList();
        cardsDir = new File(context.getDataDir(), "cards");
        // The folder is created early; if that fails, only a warning is logged and dirReady stays
        // false, so each later save tries again.
        ensureDirectory();
        listeners = new ArrayList();
    }

    /**
     * Each callback receives the event, the card key and true; an exception from one callback is
     * caught so the loop goes on to the next one.
     */
    public final void notifyListeners(CardEvent cardevent, String s)
    {
        ArrayList arraylist = listeners;
        int i = arraylist.size();
        for(int j = 0; j < i; j++)
        {
            Callback2 callback = (Callback2)arraylist.get(j);
            try
            {
                callback.invoke(cardevent, s, true);
            }
            catch(Exception exception) { }
        }

    }

    /**
     * Writes only marked cards. saveCard clears marked on success, so a second call skips cards
     * already written. For example, with three cards of which two are marked and one write fails,
     * it logs "saved 1 cards".
     */
    public static void saveCards(CardStore cardstore)
    {
        Logger3 logger3 = cardstore.logger;
        Logger3.logInfo(logger3, "save cards");
        try
        {
            // ensureDirectory has already logged the warning, so a missing folder ends the save
            // silently.
            if(!cardstore.ensureDirectory())
                return;
            ArrayList arraylist = cardstore.cards;
            int size = arraylist.size();
            int i = 0;
            for(int j = 0; j < size; j++)
            {
                Card card = (Card)arraylist.get(j);
                if(card.marked && cardstore.saveCard(card))
                    i++;
            }
            Logger3.logInfo(logger3, (new StringBuilder("  -> saved ")).append(i).append(" cards").toString());
        }
        catch(Exception exception)
        {
            Logger3.logError(logger3, (new StringBuilder("  X: ")).append(exception.getMessage()).toString());
        }
    }

    /**
     * Accepts only a key of exactly 8 characters that CardNumbers.parse accepts. Pass NaN for d to
     * add a card without a price. It returns true only when the card is added; the result of
     * saveCard is ignored, so the card stays in the list and listeners are told even if the write
     * fails.
     */
    public final boolean appendCard(String s, double d)
    {
        Logger3 logger3 = logger;
        Logger3.logInfo(logger3, "append card: ".concat(s));
        if(s.length() == 8 && CardNumbers.parse(s) != null)
        {
            if(findCard(s) != null)
            {
                Logger3.logWarn(logger3, "  x: exists");
                return false;
            }
            Card card = new Card(4094, s, null);
            // A real price also sets points to 1 and stock to 0; with NaN those fields keep what
            // the Card constructor gave them.
            if(!Double.isNaN(d))
            {
                card.price = d;
                card.points = 1;
                card.stock = 0;
            }
            cards.add(card);
            saveCard(card);
            notifyListeners(CardEvent.Append, s);
            return true;
        }
        Logger3.logWarn(logger3, "  x: invalid");
        return false;
    }

    /**
     * Returns true as soon as the path exists. mkdir creates only the last path level. The path is
     * checked again after mkdir rather than trusting its result, so a folder created at the same
     * moment by someone else still counts as success.
     */
    public final boolean ensureDirectory()
    {
        if(dirReady)
            return true;
        File file = cardsDir;
        if(file.exists())
        {
            dirReady = true;
            return true;
        }
        boolean flag = file.mkdir();
        Logger3 logger3 = logger;
        Logger3.logInfo(logger3, (new StringBuilder("  mkdir(")).append(file).append("): ").append(flag).toString());
        if(file.exists())
        {
            dirReady = true;
            return true;
        } else
        {
            Logger3.logWarn(logger3, "  x: cards dir not exists");
            return false;
        }
    }

    /**
     * The file is named after the key plus ".json" and holds only "number" and "name". Price,
     * points and stock are not written. Log text is gathered in stringbuilder so each save yields
     * one log entry. On failure it returns false and leaves marked set, so saveCards retries the
     * card.
     */
    public final boolean saveCard(Card card)
    {
        String s = card.key;
        if(!ensureDirectory())
            return false;
        StringBuilder stringbuilder = new StringBuilder();
        Exception exception;
        try
        {
            File file = new File(cardsDir, s + ".json");
            String s1 = file.getName();
            stringbuilder.append((new StringBuilder("save ")).append(card).append(" -> ").append(s1).toString());
            // The result of delete goes into the log message.
            if(file.exists())
                stringbuilder.append((new StringBuilder("\n  delete(")).append(file.getName()).append(") -> ").append(file.delete()).toString());
            JSONObject jsonobject = new JSONObject();
            jsonobject.put("number", s);
            jsonobject.put("name", card.label);
            String s2 = jsonobject.toString();
            Charset charset = Charsets.DEFAULT;
            FileOutputStream fileoutputstream = new FileOutputStream(file);
            try
            {
                fileoutputstream.write(s2.getBytes(charset));
            }
            catch(Throwable throwable)
            {
                // close the stream before passing the failure on
                kotlin.io.CloseableKt.closeFinally(fileoutputstream, throwable);
                // A rethrown Exception reaches the outer catch and is logged; an Error passes out
                // of saveCard.
                throw throwable;
            }
            fileoutputstream.close();
            // marked is cleared only after the stream has closed without error.
            card.marked = false;
            return true;
        }
        catch(Exception exception1)
        {
            exception = exception1;
        }
        stringbuilder.append((new StringBuilder("\n  X: ")).append(exception.getMessage()).toString());
        Logger3.logError(logger, stringbuilder.toString());
        return false;
    }

    /**
     * A linear scan that returns the first card whose key matches. An empty key returns null
     * without scanning.
     */
    public final Card findCard(String s)
    {
        if(s.length() == 0)
            return null;
        ArrayList arraylist = cards;
        int size = arraylist.size();
        for(int i = 0; i < size; i++)
        {
            Object obj = arraylist.get(i);
            if(Checks.areEqual(((Card)obj).key, s))
                return (Card)obj;
        }
        return null;
    }

}
