/*
 * Mutable event holder with a status code and a value; the one-argument constructor leaves value
 * at 0.
 */
package listeners;

// 事件类，用于存储事件的状态码和状态值
public class StatusEvent {
    public int code;
    public int value;

    public StatusEvent(int code) {
        this.code = code;
    }

    public StatusEvent(int code, int extra, int value) {
        this.code = code;
        this.value = value;
    }
}
