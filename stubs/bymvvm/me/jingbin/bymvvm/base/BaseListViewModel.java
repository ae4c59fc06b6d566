// Replacement of me.jingbin.bymvvm's BaseListViewModel, written from the app's callers: a BaseViewModel with the
// page number of a paged list.
package me.jingbin.bymvvm.base;

import android.app.Application;

import androidx.annotation.NonNull;

public class BaseListViewModel extends BaseViewModel {

    public int mPage = 1;

    public BaseListViewModel(@NonNull Application application) {
        super(application);
    }

    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        mPage = page;
    }
}
