package V;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;
import androidx.lifecycle.a_2;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Stand-in for the view model provider: gets a view model from the store or makes one. */
public final class v_2 {
    final U_2 store;
    final O_2 factory;

    public v_2(U_2 store, O_2 factory, d0.c_2 extras) {
        this.store = store;
        this.factory = factory;
    }

    public Object i(KClass modelClass, String key) {
        Class<?> javaClass = JvmClassMappingKt.getJavaClass(modelClass);
        a_2 model = store.models.get(key);
        if (!javaClass.isInstance(model)) {
            model = (a_2) factory.create(javaClass);
            store.models.put(key, model);
        }
        return model;
    }
}
