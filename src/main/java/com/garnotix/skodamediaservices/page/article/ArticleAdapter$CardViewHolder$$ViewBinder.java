/*
 * Looks up by id, in the bound source, the four views a CardViewHolder needs and assigns them to
 * the holder's fields. It returns an unbinder that sets those fields back to null and can be used
 * only once.
 */
package com.garnotix.skodamediaservices.page.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

public class ArticleAdapter$CardViewHolder$$ViewBinder<T extends ArticleAdapter.CardViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so every layout given to CardViewHolder must contain all four ids.
    // The string names the field in the error raised when a view is missing.
    view = finder.findRequiredView(source, R.id.img_news, "field 'articleImage'");
    target.articleImage = finder.castView(view, R.id.img_news, "field 'articleImage'");
    view = finder.findRequiredView(source, R.id.img_gradient, "field 'gradientImage'");
    // gradientImage is declared as a plain View, so it is assigned without a cast.
    target.gradientImage = view;
    view = finder.findRequiredView(source, R.id.txt_news_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.txt_news_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.txt_news_type, "field 'categoryTextView'");
    target.categoryTextView = finder.castView(view, R.id.txt_news_type, "field 'categoryTextView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ArticleAdapter.CardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call fails here because the first call set the target to null.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.articleImage = null;
      target.gradientImage = null;
      target.titleTextView = null;
      target.categoryTextView = null;
    }
  }
}
