// Replacement of me.jingbin.bymvvm's NoViewModel, written from the app's callers: the type argument of the pages
// that have no view model (their viewModel stays null).
package me.jingbin.bymvvm.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class NoViewModel extends AndroidViewModel {

    public NoViewModel(@NonNull Application application) {
        super(application);
    }
}
