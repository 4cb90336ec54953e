/*
 * View model whose fields are observable values, shared by every screen that gets it from the same
 * store.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import java.util.List;

/** Shared by the card screens: the chosen card (also read as selectedCard) and the top-up in progress (card number, sum, links). */
public final class TopUpViewModel extends ViewModel {
    public final ObservableValue<Card> card = new ObservableValue<>();
    /**
     * This is the same object as card, so a value set through either field is seen through both.
     */
    public final ObservableValue<Card> selectedCard = card;
    public final ObservableValue<String> number = new ObservableValue<>();
    public final ObservableValue<Integer> sum = new ObservableValue<>();
    public final ObservableValue<List> links = new ObservableValue<>();
}
