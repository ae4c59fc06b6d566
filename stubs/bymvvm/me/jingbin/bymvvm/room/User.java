// Replacement of me.jingbin.bymvvm's room User, written from the app's callers: only the type is used (the app
// keeps its user in SharedPreferences, see UserUtil).
package me.jingbin.bymvvm.room;

public class User {
}
