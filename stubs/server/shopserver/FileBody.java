// Stand-in for the app's shop server: a file it serves as plain bytes (app package, avatars).
package shopserver;

final class FileBody {
    final String contentType;
    final byte[] bytes;

    FileBody(String contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
