/*
 * Drives MediaResultViewmodel.getRecommendationItems with a fake repository and checks the UiState
 * it settles in. The load runs off the main thread, so the test polls the state while idling the
 * main looper. It then compares the result with Success or Error.
 */
package com.zaltavan.videodownloader.ui.base

import android.os.Looper
import com.zaltavan.videodownloader.MyApplication
import com.zaltavan.videodownloader.data.model.MediaPlay
import com.zaltavan.videodownloader.data.model.MediaResult
import com.zaltavan.videodownloader.data.model.SearchHistory
import com.zaltavan.videodownloader.data.repository.MediaResultRepository
import com.zaltavan.videodownloader.ui.screen.main.viewmodels.MediaResultViewmodel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The recommendations of the home screen load through BaseViewModel.launchIO into its UiState.
 */
@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    /**
     * Fake repository whose recommendations and query results both come from load, so each test
     * decides whether loading returns or throws. The other members return null, empty flows or
     * nothing.
     */
    private class Recommendations(val load: () -> List<MediaResult>) : MediaResultRepository {
        override suspend fun getRecommendations() = load()
        override suspend fun queryMediaResults(query: String) = load()
        override suspend fun getStreamingUrlAndChapters(mediaResult: MediaResult): MediaPlay? = null
        override fun searchHistories(): Flow<List<SearchHistory>> = emptyFlow()
        override suspend fun deleteAllSearchHistory() {}
        override suspend fun deleteSearchHistory(searchHistory: SearchHistory) {}
    }

    /**
     * Starts the load, then idles the main looper and sleeps in 10 ms steps until the state leaves
     * Loading or 10 s pass. It returns whatever state is current at that point, so a timeout
     * surfaces as Loading in the assertion.
     */
    private fun stateAfterLoad(load: () -> List<MediaResult>): BaseViewModel.UiState<*> {
        val viewModel = MediaResultViewmodel(RuntimeEnvironment.getApplication() as MyApplication, Recommendations(load))
        viewModel.getRecommendationItems()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.resultUiState.value is BaseViewModel.UiState.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.resultUiState.value
    }

    @Test
    fun loadEndsInSuccessOrInTheErrorThrown() {
        // The empty list from the repository arrives wrapped in Success.
        assertEquals(BaseViewModel.UiState.Success(emptyList<Any>()), stateAfterLoad { emptyList() })

        val offline = IllegalStateException("offline")
        // The exception that was thrown ends up in Error, so the comparison is against that same
        // object.
        assertEquals(BaseViewModel.UiState.Error(offline), stateAfterLoad { throw offline })
    }
}
