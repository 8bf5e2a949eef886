package sdk.lib.core.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The book SDK's activity base (DTBaseActivity), on AppCompat.
 */
public class ExerciseHost extends AppCompatActivity {
}
