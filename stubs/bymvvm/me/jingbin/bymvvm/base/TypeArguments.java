// Part of the replacement of me.jingbin.bymvvm's base classes: finds the view model class a subclass names in its
// type arguments (BaseActivity<VM, SV> / BaseFragment<VM, SV>), following type variables through the hierarchy,
// and makes the page's view model of that class.
package me.jingbin.bymvvm.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

final class TypeArguments {

    private TypeArguments() {
    }

    /**
     * @return the page's view model of the class its subclass gives to VM, or null for NoViewModel or an open VM
     */
    @SuppressWarnings("unchecked")
    static <VM extends ViewModel> VM viewModel(ViewModelStoreOwner page, Class<?> base) {
        Class<?> viewModelClass = of(page.getClass(), base, 0);
        if (viewModelClass == null || viewModelClass == NoViewModel.class) {
            return null;
        }
        return new ViewModelProvider(page).get((Class<VM>) viewModelClass);
    }

    /**
     * @return the class given to type parameter {@code index} of {@code base} by {@code subclass}, or null when the
     * argument is left open
     */
    private static Class<?> of(Class<?> subclass, Class<?> base, int index) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> c = subclass;
        while (c != null && c != base) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) superType;
                Class<?> raw = (Class<?>) p.getRawType();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                Type[] args = p.getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    bound.put(vars[i], args[i] instanceof TypeVariable ? bound.get(args[i]) : args[i]);
                }
                c = raw;
            } else {
                c = (Class<?>) superType;
            }
        }
        if (c == null) {
            return null;
        }
        Type t = bound.get(base.getTypeParameters()[index]);
        if (t instanceof ParameterizedType) {
            t = ((ParameterizedType) t).getRawType();
        }
        return t instanceof Class ? (Class<?>) t : null;
    }
}
