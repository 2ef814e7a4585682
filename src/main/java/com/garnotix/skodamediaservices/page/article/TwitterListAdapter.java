/*
 * Shows a paged tweet timeline in a RecyclerView inside a collapsible panel and fetches the pages
 * through the Twitter SDK statuses service. The constructor wires the more button to expand() and
 * the load-next button to a small scroll, then asks for the first page. expand() animates the
 * panel height and the button rotation and flips the shared expanded flag. Binding a row near the
 * end asks for the next page, and the loadingMore flag allows only one request at a time. Each
 * response appends tweets, refreshes the list and shows or hides the panel.
 */
package com.garnotix.skodamediaservices.page.article;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnotix.skodamediaservices.R;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.services.StatusesService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TwitterListAdapter extends RecyclerView.Adapter<TwitterListAdapter.TwitterListViewHolder> {
    /**
     * Every row's touch and click listener reads this flag. Toggling it in expand() changes how
     * rows behave at once, without rebinding.
     */
    private boolean expanded = false;
    private LinearLayout twitterLayout;
    private RecyclerView twitterList;
    private ImageView twitterMoreButton;
    private ImageView twitterLoadNextButton;
    /**
     * Tweets in the order the pages arrive. The id of the last entry bounds the next request.
     */
    private List<Tweet> tweets;
    /**
     * Stops onBindViewHolder from starting overlapping requests while a page is in flight.
     */
    private boolean loadingMore = false;

    public TwitterListAdapter(LinearLayout twitterLayout, RecyclerView twitterList, ImageView twitterMoreButton, ImageView twitterLoadNextButton) {
        this.twitterLayout = twitterLayout;
        this.twitterList = twitterList;
        this.twitterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        this.twitterMoreButton = twitterMoreButton;
        this.twitterMoreButton.setOnClickListener(view -> { expand(); });

        this.twitterLoadNextButton = twitterLoadNextButton;
        this.twitterLoadNextButton.setOnClickListener(view -> { clickOnMoreTweets(view); });

        tweets = new ArrayList<>();

        // true makes the list scroll back to its top once the first page arrives.
        loadMoreTweets(true);
    }

    @Override
    @NonNull
    public TwitterListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.twitter_item_layout, parent, false);

        return new TwitterListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TwitterListViewHolder holder, int position) {
        holder.bindView(tweets.get(position), position);
        // Prefetch trigger. With 15 tweets, size - 5 is 10, so binding positions 11 to 14 starts
        // the next page unless one is already loading.
        if (position > tweets.size() - 5 && !loadingMore) {
            loadMoreTweets();
        }
    }

    @Override
    public int getItemCount() {
        return tweets.size();
    }

    public class TwitterListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.twitter_title)
        public TextView twitterTitle;

        @SuppressLint("ClickableViewAccessibility")
        public TwitterListViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Returning false leaves the event to the click listener set in bindView. The tint
            // changes only while the panel is expanded, and UP or CANCEL restores the base colour.
            itemView.setOnTouchListener((view, event) -> {
                if (expanded) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        view.setBackground(new ColorDrawable(view.getResources().getColor(R.color.twitter_light)));
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        view.setBackground(new ColorDrawable(view.getResources().getColor(R.color.twitter)));
                    }
                }
                return false;
            });
        }

        public void bindView(final Tweet tweet, int position) {
            twitterTitle.setText(tweet.text);
            // A new listener is set on each bind so that the captured tweet matches the row's
            // current data. When collapsed, a tap expands the panel instead of opening the tweet.
            itemView.setOnClickListener(view -> {
                if (!expanded) {
                    expand();
                } else {
                    // Builds the status page address from the tweet's numeric id.
                    Intent tweetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.twitter.com/exampleaccount/status/" + tweet.id));
                    twitterLayout.getContext().startActivity(tweetIntent);
                }
            });
        }
    }

    private void expand() {
        // The cast requires the panel to sit in a RelativeLayout. The height animator below
        // changes this same params object.
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) twitterLayout.getLayoutParams();
        // The animation starts from the panel's current height, not from a fixed size.
        int oldHeight = twitterLayout.getHeight();

        int newHeight;
        float oldRotation = twitterMoreButton.getRotation();
        float newRotation;

        if (expanded) {
            // Collapse to 33dp, converted to pixels by screen density: at density 2.0 that is 66
            // px. The arrow turns to 90 degrees.
            newHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 33, twitterLayout.getResources().getDisplayMetrics());
            newRotation = 90;

            twitterList.setNestedScrollingEnabled(false);
            // Returns the list to its first row so the collapsed strip shows that tweet.
            twitterList.smoothScrollToPosition(0);

            twitterLoadNextButton.setVisibility(View.GONE);
        } else {
            // Expand to 165dp (330 px at density 2.0) and turn the arrow to 270 degrees.
            newHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 165, twitterLayout.getResources().getDisplayMetrics());
            newRotation = 270;

            twitterList.setNestedScrollingEnabled(true);

            twitterLoadNextButton.setVisibility(View.VISIBLE);
        }

        // Both animators run for 400 ms side by side. Each height frame writes into layout.height
        // and asks for a new layout.
        ValueAnimator animator = ValueAnimator.ofInt(oldHeight, newHeight);
        animator.setDuration(400);
        animator.addUpdateListener(animation -> { layout.height = (Integer) animation.getAnimatedValue(); twitterLayout.requestLayout(); });

        ValueAnimator rotationAnimator = ValueAnimator.ofFloat(oldRotation, newRotation);
        rotationAnimator.setDuration(400);

        rotationAnimator.addUpdateListener(animation -> { twitterMoreButton.setRotation((Float) animation.getAnimatedValue()); });

        animator.start();
        rotationAnimator.start();
        twitterLayout.setLayoutParams(layout);

        // The flag flips only after the animations start, so the branches above read the state
        // being left.
        expanded = !expanded;
    }

    private void loadMoreTweets() {
        loadMoreTweets(false);
    }

    private void loadMoreTweets(boolean scrollUp) {
        loadingMore = true;
        TwitterApiClient twitterApiClient = TwitterCore.getInstance().getApiClient();
        StatusesService statusesService = twitterApiClient.getStatusesService();
        Long maxId = null;
        // maxId is the id of the last tweet held. max_id is inclusive in the Twitter API, so that
        // tweet comes back again and is filtered out in onResponse.
        if (tweets.size() > 0) {
            maxId = tweets.get(tweets.size() -1).id;
        }
        final Long maximalId = maxId;
        // Asks for up to 15 tweets at or below maximalId. The null arguments leave those
        // parameters at the server's defaults.
        Call<List<Tweet>> call = statusesService.userTimeline(null, "exampleaccount", 15, null, maximalId, true, null, null, null);
        call.enqueue(new Callback<List<Tweet>>() {
            @Override
            public void onResponse(Call<List<Tweet>> call, Response<List<Tweet>> response) {
                if (response != null && response.body() != null) {
                    int known = tweets.size();
                    if (maximalId != null) {
                        // Skip the tweet that is already the last one in the list
                        for (Tweet tweet : response.body()) {
                            if (tweet.id != maximalId.longValue()) {
                                tweets.add(tweet);
                            }
                        }
                    } else {
                        tweets.addAll(response.body());
                    }

                    // The whole list is refreshed, not just the range that was added.
                    notifyDataSetChanged();
                    if (tweets != null && tweets.size() > 0) {
                        twitterLayout.setVisibility(View.VISIBLE);
                    } else {
                        twitterLayout.setVisibility(View.GONE);
                    }

                    // scrollUp is true only for the constructor's first load.
                    if (scrollUp) {
                        twitterList.scrollToPosition(0);
                    }

                    // A page that adds no tweet is the end of the timeline: loadingMore stays
                    // true and stops further paging.
                    loadingMore = tweets.size() == known;
                } else {
                    // An error status, as a failure, lets the next bind near the end try again.
                    loadingMore = false;
                }
            }

            @Override
            public void onFailure(Call<List<Tweet>> call, Throwable t) {
                System.out.println(t);
                // A network failure clears the flag so that the next bind near the end tries
                // again.
                loadingMore = false;
            }
        });
    }

    public void clickOnMoreTweets(View view) {
        // Each click scrolls the list by 24dp. This can bind rows near the end and so start
        // loading the next page.
        twitterList.smoothScrollBy(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, twitterLayout.getResources().getDisplayMetrics()));
    }
}
