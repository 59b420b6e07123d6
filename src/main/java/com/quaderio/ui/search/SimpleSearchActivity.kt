/*
 * Lets the user look up a place, either by typed query or by picking on a map, and returns the
 * chosen place to the caller with result code RESULT_PLACE. Searches go through SearchPresenter,
 * which reports back via the SearchView callbacks showPlaces, showEmptyState and showErrorMessage.
 * setupSearchType decides how searches start: autocomplete types search while typing through a
 * debounced text watcher, and other types use the search button. For AUTOCOMPLETE_GOOGLE an
 * autocomplete session token is created or reused, handed to the presenter, and kept across
 * instance state under "token". Every non-empty result list ends with an extra entry that opens
 * the map screen.
 */
package com.quaderio.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.quaderio.R
import com.quaderio.data.Place
import com.quaderio.ui.adapters.PlaceAdapter
import com.quaderio.ui.searchonmap.SearchOnMap
import com.quaderio.utils.ViewUtils
import databinding.ActivitySimpleSearchBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SimpleSearchActivity : AppCompatActivity(), SearchView, PlaceAdapter.PlaceClickListener {
    private lateinit var binding: ActivitySimpleSearchBinding
    private lateinit var presenter: SearchPresenter
    /**
     * Null until setupSearchType creates a token for AUTOCOMPLETE_GOOGLE or onRestoreInstanceState
     * supplies one.
     */
    private var sessionToken: AutocompleteSessionToken? = null
    private val debouncer = Debouncer()
    /**
     * A burst of keystrokes runs runSearch at most once per 800 ms window, and the query is read
     * from the input when the delay ends, not when the key was pressed.
     */
    private val debouncedSearch = debouncer.debounce {
        runSearch()
    }

    /**
     * Before any search the list holds only the map entry, so the user can go straight to the map.
     */
    private fun setupResultsList() {
        val list = ArrayList<Place>()
        val value = getString(R.string.map)
        // Entry that opens the map for a manual search
        list.add(Place(MANUAL_SEARCH_ID, "", value, ""))
        ViewUtils.show(binding.searchList)
        binding.searchList.layoutManager = LinearLayoutManager(this)
        binding.searchList.adapter = PlaceAdapter(list, this)
    }

    private fun openMapSearch() {
        startActivityForResult(Intent(this, SearchOnMap::class.java), REQUEST_SEARCH_ON_MAP)
    }

    /**
     * Switches the screen to its loading state; the presenter answers through showPlaces,
     * showEmptyState or showErrorMessage, which undo it.
     */
    private fun runSearch() {
        val query = binding.searchInput.text.toString()
        ViewUtils.show(binding.searchLoading)
        ViewUtils.hide(binding.searchText)
        ViewUtils.show(binding.searchList)
        ViewUtils.hide(binding.emptyResults)
        presenter.search(query)
    }

    /**
     * The map entry is appended to the caller's list itself, and a new adapter replaces the old
     * one on each call. An empty result shows only the empty view, with no map entry.
     */
    override fun showPlaces(places: ArrayList<Place>) {
        ViewUtils.hide(binding.searchLoading)
        ViewUtils.show(binding.searchText)
        if (places.isEmpty()) {
            ViewUtils.hide(binding.searchList)
            ViewUtils.show(binding.emptyResults)
        } else {
            val value = getString(R.string.map)
            places.add(Place(MANUAL_SEARCH_ID, "", value, ""))
            ViewUtils.show(binding.searchList)
            binding.searchList.layoutManager = LinearLayoutManager(this)
            binding.searchList.adapter = PlaceAdapter(places, this)
        }
    }

    override fun showEmptyState() {
        ViewUtils.hide(binding.searchLoading)
        ViewUtils.show(binding.searchText)
        ViewUtils.hide(binding.searchList)
        ViewUtils.show(binding.emptyResults)
    }

    /**
     * Both list picks and map picks end here: the place goes back under the "place" extra with
     * code 101, and the screen closes.
     */
    override fun onPlaceSelected(place: Place) {
        val intent = Intent()
        intent.putExtra("place", place)
        setResult(RESULT_PLACE, intent)
        finish()
    }

    /**
     * The list and empty view are left as they were, so earlier results stay visible under the
     * toast.
     */
    override fun showErrorMessage(messageRes: Int) {
        ViewUtils.runWhenAttached(this) { context ->
            ViewUtils.hide(binding.searchLoading)
            ViewUtils.show(binding.searchText)
            Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show()
        }
    }

    override fun onPlaceClick(place: Place) {
        // The id tells the synthetic map entry apart from real results, so it is never passed to
        // the presenter.
        if (place.placeId == MANUAL_SEARCH_ID) {
            openMapSearch()
        } else {
            presenter.selectPlace(place)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The map screen returns its place under "address". A cancel or a missing place leaves
        // this screen open.
        if (requestCode == REQUEST_SEARCH_ON_MAP && resultCode == Activity.RESULT_OK) {
            val place = data?.getParcelableExtra<Place>("address")
            if (place != null) {
                Log.d(TAG, "onActivityResult: address:$place")
                onPlaceSelected(place)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimpleSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On a fresh start sessionToken is still null here; setupSearchType or onRestoreInstanceState
        // supplies the token later.
        presenter = SearchPresenter(this, sessionToken)
        val placesClient = Places.createClient(this)
        presenter.attachClient(placesClient)
        binding.searchButton.setOnClickListener {
            runSearch()
        }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        setupResultsList()
    }

    override fun onDestroy() {
        // The debounce scope is cancelled first so a pending search cannot run after the views are
        // gone.
        debouncer.cancel()
        ViewUtils.hideKeyboard(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like back, closing without setting a result.
        if (android.R.id.home == item.itemId) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        ViewUtils.hideKeyboard(this)
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // After a restore the presenter always gets a non-null token, even if none was saved.
        sessionToken = if (savedInstanceState.containsKey("token")) {
            savedInstanceState.getParcelable("token")
        } else {
            AutocompleteSessionToken.newInstance()
        }
        presenter.updateSessionToken(sessionToken)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only written when a token exists, so a restore without a saved token falls back to a new
        // one.
        sessionToken?.let { outState.putParcelable("token", it) }
        super.onSaveInstanceState(outState)
    }

    override fun setupSearchType(type: String) {
        // HERE types hide the Google attribution. SAMPLE_HERE_MAPS keeps the search button because
        // it is not in the autocomplete check below.
        if (type == "AUTOCOMPLETE_HERE_MAPS" || type == "SAMPLE_HERE_MAPS") {
            ViewUtils.gone(binding.poweredByGoogle)
        }
        if (type == "AUTOCOMPLETE_GOOGLE") {
            // An existing token, for example one restored from state, is reused instead of
            // starting a new session.
            if (sessionToken == null) {
                sessionToken = AutocompleteSessionToken.newInstance()
            }
            presenter.updateSessionToken(sessionToken)
        }

        // Autocomplete providers search while typing, so the button is not needed
        if (type == "AUTOCOMPLETE_GOOGLE" || type == "AUTOCOMPLETE_HERE_MAPS") {
            ViewUtils.gone(binding.searchButton)
            binding.searchInput.addTextChangedListener(SearchInputWatcher(binding, this))
        }
    }

    internal class SearchInputWatcher(
        private val binding: ActivitySimpleSearchBinding,
        private val activity: SimpleSearchActivity
    ) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
        }

        /**
         * i2 is the count of replaced characters and i3 the count of inserted ones. Typing "Main
         * S" to "Main St" gives 1 − 0 = 1 and length 7, so a search is queued. Deletions give ≤ 0
         * and never search, and changes while the field is unfocused are ignored.
         */
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            if (charSequence == null)
                return;
            val lengthChanged = i3 - i2
            if (lengthChanged > 0 && binding.searchInput.isFocused && charSequence.isNotEmpty() && charSequence.length > 4) {
                Log.d(TAG, "searchAddressInput...")
                activity.debouncedSearch()
            }
        }
    }

    interface OnPlaceSelectedListener {
        fun onPlaceChosen(place: Place)
    }

    // Runs the callback on the main thread after a fixed delay; calls made while one is pending are ignored
    class Debouncer : CoroutineScope {
        companion object {
            private const val TAG = "Debounce"
        }

        /**
         * With a SupervisorJob, a failed debounce job does not cancel the scope. cancel() on the
         * Debouncer cancels this job and all its children.
         */
        private val scope: Job = SupervisorJob()
        override val coroutineContext: CoroutineContext = scope + Dispatchers.Main
        private val delayMillis: Long = 800

        fun debounce(cb: () -> Unit): () -> Unit {
            Log.d(TAG, "Debounce:")
            var debounceJob: Job? = null

            return {
                Log.d(TAG, "Debounce...")
                // Each closure keeps its own job. A new one starts only when none is pending, so
                // calls at 0, 300 and 600 ms fire once at 800 ms, and a call at 900 ms fires at
                // 1700 ms.
                if (debounceJob == null || debounceJob?.isCompleted == true) {
                    debounceJob = launch {
                        delay(delayMillis)
                        ViewUtils.runOnMain {
                            Log.d(TAG, "Debounce back!")
                            cb()
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "SimpleSearchActivity"

        const val RESULT_OK_PLACE = 10

        const val RESULT_MANUAL_PLACE = 11

        /**
         * Callers should check this code rather than RESULT_OK to read the returned "place".
         */
        const val RESULT_PLACE = 101
        private const val MANUAL_SEARCH_ID = "MANUAL_SEARCH_ID"
        /**
         * Matches the map screen's reply in onActivityResult.
         */
        private const val REQUEST_SEARCH_ON_MAP = 145
    }
}
