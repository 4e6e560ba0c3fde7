/*
 * Callback interface that receives a single integer position from its caller.
 */
package i.a.a.a.a.callback;

public interface PositionCallback {
    void onPosition(int position);
}
