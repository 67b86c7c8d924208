// Stand-in for the app's shop server: one route's handler.
package shopserver;

/**
 * Answers one request. The returned object is written as JSON, or as raw bytes when it is a
 * {@link FileBody}.
 */
interface Handler {
    Object handle(Request request);
}
