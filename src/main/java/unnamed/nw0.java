package unnamed;

import androidx.lifecycle.Observer;

/** A LiveData observer. */
public interface nw0 extends Observer {
}
