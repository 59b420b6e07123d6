/*
 * Fills rating rows with a comment, a star bar, and a level label and icon. The label and icon
 * come from the star count through RatingsActivity.RatingLevel.fromStars. The holder looks up its
 * four views once when it is created and rewrites them on each bind.
 */
package com.quaderio.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quaderio.R
import com.quaderio.ui.ratings.RatingsActivity
import com.quaderio.utils.ViewUtils

class RatingsAdapter(private val ratings: List<RatingsActivity.Rating>) :
    RecyclerView.Adapter<RatingsAdapter.RatingViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RatingViewHolder {
        return RatingViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_rating, viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: RatingViewHolder, i: Int) {
        viewHolder.bind(this.ratings[i])
    }

    override fun getItemCount(): Int {
        return this.ratings.size
    }

    inner class RatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val photo: ImageView = itemView.findViewById(R.id.imagemProfile)
        private val label: TextView = itemView.findViewById(R.id.label)
        private val comment: TextView = itemView.findViewById(R.id.pessoa_avaliacao)
        private val ratingBar: RatingBar = itemView.findViewById(R.id.ratingBar)

        fun bind(rating: RatingsActivity.Rating) {
            val context: Context = itemView.context
            // Views are filled only when ViewUtils.isOnline reports a connection. Otherwise bind
            // returns without touching any view, and the row keeps whatever it showed before.
            if (ViewUtils.isOnline(context)) {
                // A description that is empty or only whitespace is replaced by the
                // avaliou_sem_comentario string.
                comment.text = if (rating.description.isBlank()) context.resources.getString(R.string.avaliou_sem_comentario) else rating.description
                ratingBar.rating = rating.ratingStars.toFloat()
                // The same star count drives both the bar and the level, so the label and icon
                // always match the stars shown.
                val level = RatingsActivity.RatingLevel.fromStars(rating.ratingStars)
                label.text = context.resources.getString(level.textResId)
                // Glide loads the level's drawable resource id into the photo view.
                Glide.with(photo).load(level.iconResId).into(photo)
            }
        }
    }
}
