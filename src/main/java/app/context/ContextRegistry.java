/*
 * Declares a holder of an Android Context that callers can peek at, getting null when none is
 * available, and whose availability they can follow by adding or removing listeners.
 */
package app.context;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ContextRegistry {

	@Nullable Context peekAvailableContext();

	void addOnContextAvailableListener(@NonNull OnContextAvailableListener listener);

	void removeOnContextAvailableListener(@NonNull OnContextAvailableListener listener);

}
