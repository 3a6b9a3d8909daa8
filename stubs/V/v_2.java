package V;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;
import androidx.lifecycle.a_2;

/** Stand-in for the view model provider: gets a view model from the store or makes one. */
public final class v_2 {
    final U_2 store;
    final O_2 factory;

    public v_2(U_2 store, O_2 factory, d0.c_2 extras) {
        this.store = store;
        this.factory = factory;
    }

    public Object i(t1.d modelClass, String key) {
        a_2 model = store.models.get(key);
        if (!modelClass.c.isInstance(model)) {
            model = (a_2) factory.create(modelClass.c);
            store.models.put(key, model);
        }
        return model;
    }
}
