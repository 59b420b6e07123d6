/*
 * Shows the ratings screen. onCreate inflates the binding, shows the loading group, sets up the
 * action bar and starts a RatingPresenter load. The presenter then calls showRatings or
 * showEmptyState. Each of these hides the loading group and either fills the RecyclerView or shows
 * the no-ratings view.
 */
package com.quaderio.ui.ratings

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.recyclerview.widget.DividerItemDecoration
import com.quaderio.R
import com.quaderio.ui.adapters.RatingsAdapter
import com.quaderio.ui.base.BaseActivity
import com.quaderio.utils.gone
import com.quaderio.utils.isValidState
import com.quaderio.utils.visible
import app.ui.binding.RatingsBinding

class RatingsActivity : BaseActivity(), RatingsView {

    companion object {
        private const val TAG = "RatingsActivity"
    }

    /**
     * One list entry: the comment text, which the presenter sets to an empty string when absent,
     * and the stars value it reads.
     */
    data class Rating(
        val description: String,
        val ratingStars: Double
    )

    enum class RatingLevel(
        val textResId: Int,
        val iconResId: Int
    ) {
        GREAT(R.string.ratings_great, R.drawable.ic_star_great),
        OK(R.string.ratings_ok, R.drawable.ic_star_ok),
        BAD(R.string.ratings_bad, R.drawable.ic_star_bad);

        companion object {
            /**
             * The bounds are strict, so 4.5 maps to OK, 3.0 maps to BAD and 4.6 is GREAT.
             */
            fun fromStars(stars: Double): RatingLevel = when {
                stars > 4.5 -> GREAT
                stars > 3.0 -> OK
                else -> BAD
            }
        }
    }

    private lateinit var binding: RatingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RatingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loadingGroup.visible()

        setupActionBar()

        RatingPresenter(this).loadRatings()
    }

    /**
     * Both the empty-list path and the error path use this, so each ends with the list hidden and
     * the loading group gone.
     */
    private fun showNoRatings() {
        binding.ratingsRecyclerView.gone()
        binding.noRatingFound.visible()
        binding.loadingGroup.gone()
    }

    override fun showRatings(ratings: List<Rating>) {
        Log.d(TAG, "setRatingList: size=${ratings.size}")

        if (ratings.isEmpty()) {
            showNoRatings()
            return
        }

        // When isValidState fails, no adapter is set, but the loading group is still hidden below.
        if (isValidState()) {
            binding.ratingsRecyclerView.apply {
                adapter = RatingsAdapter(ratings)
                addItemDecoration(DividerItemDecoration(this@RatingsActivity, DividerItemDecoration.VERTICAL))
            }
        }

        binding.loadingGroup.gone()
    }

    /**
     * Unlike an empty result, a failed load also shows the error toast before the no-ratings view.
     */
    override fun showEmptyState() {
        showToast(R.string.error_unexpected)
        showNoRatings()
    }

    private fun setupActionBar() {
        supportActionBar?.run {
            show()
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    /**
     * The up arrow configured in setupActionBar closes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
