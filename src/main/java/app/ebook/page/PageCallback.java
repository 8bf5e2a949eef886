/*
 * Empty marker interface that declares no methods for implementers.
 */
package app.ebook.page;

public interface PageCallback {
}
