/*
 * Declares no methods; AudioListFragment implements it.
 */
package app.recording.fragment;

public interface AudioListView {
}
