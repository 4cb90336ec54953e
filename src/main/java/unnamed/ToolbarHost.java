package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** An activity that hosts fragments under a support action bar. */
public abstract class ToolbarHost extends AppCompatActivity {
    /** The support action bar, or null when there is none. */
    public abstract ja1 n();
}
