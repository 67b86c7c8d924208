// Stand-in for the app's shop server: the answer shape the app's Entity classes read.
package shopserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds {"status":"200","message":...,"datas":...} answers and refusals. Handlers may put more
 * keys into the returned map where the app reads them elsewhere.
 */
final class Answer {
    static final String OK = "200";
    static final String BAD_REQUEST = "400";
    static final String NOT_SIGNED_IN = "401";

    private Answer() {
    }

    static Map<String, Object> ok(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", OK);
        answer.put("message", message);
        return answer;
    }

    static Map<String, Object> ok(String message, Object datas) {
        Map<String, Object> answer = ok(message);
        answer.put("datas", datas);
        return answer;
    }

    static Map<String, Object> refuse(String status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }

    static Map<String, Object> refuse(String message) {
        return refuse(BAD_REQUEST, message);
    }
}
