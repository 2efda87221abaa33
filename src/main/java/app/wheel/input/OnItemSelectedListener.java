/*
 * Callback that receives the index of a selected item.
 */
package app.wheel.input;

public interface OnItemSelectedListener  {
    void onItemSelected(int index);
}
