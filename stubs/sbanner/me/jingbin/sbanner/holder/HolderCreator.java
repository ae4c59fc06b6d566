// Replacement of me.jingbin.sbanner's holder creator, written from the app's callers
// (setPages(list, CustomViewHolder::new) / setPages(list, () -> new CustomViewHolder())): one new holder a page.
package me.jingbin.sbanner.holder;

public interface HolderCreator<VH extends SBannerViewHolder<?>> {

    VH createViewHolder();
}
