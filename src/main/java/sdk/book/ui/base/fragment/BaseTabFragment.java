package sdk.book.ui.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * A tab of the book screen: the host shows one of its tab fragments at a time and hides the others.
 */
public abstract class BaseTabFragment extends Fragment {
}
