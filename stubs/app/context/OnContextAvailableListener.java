// Stand-in for the listener of ContextRegistry (an androidx ContextAware look-alike whose listener
// the project does not hold).
package app.context;

import android.content.Context;

import androidx.annotation.NonNull;

public interface OnContextAvailableListener {
    void onContextAvailable(@NonNull Context context);
}
