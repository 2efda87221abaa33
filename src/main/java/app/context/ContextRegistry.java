package app.context;

import android.content.Context;

import annotation.NonNull2;
import annotation.Nullable2;

public interface ContextRegistry {

	@Nullable2 Context peekAvailableContext();

	void addOnContextAvailableListener(@NonNull2 OnContextAvailableListener listener);

	void removeOnContextAvailableListener(@NonNull2 OnContextAvailableListener listener);

}
