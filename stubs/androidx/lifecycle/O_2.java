package androidx.lifecycle;

import android.app.Application;
import android.os.Bundle;

/** Stand-in for the fragment's default view model factory. */
public class O_2 {
    final Application application;

    public O_2(Application application, Object owner, Bundle arguments) {
        this.application = application;
    }

    /** Builds the view model through its (Application) constructor. */
    public Object create(Class<?> modelClass) {
        try {
            return modelClass.getConstructor(Application.class).newInstance(application);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
