package unnamed;

import android.app.Activity;

/**
 * Common base of the editing and share screens.
 */
public class BaseActivity extends Activity {
}
