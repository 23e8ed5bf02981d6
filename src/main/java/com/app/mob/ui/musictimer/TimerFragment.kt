/*
 * Reads the bundled list from assets/music_timer.json into MusicTimer objects and shows them in a
 * RecyclerView created in code. A tap copies the piece's sound asset into the cache directory and
 * starts the detail screen with a copy of the item whose mp3Url is that file's absolute path.
 */
package com.app.mob.ui.musictimer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import com.b.w.mob.ui.musictimer.databinding.ItemMusicTimerBinding
import java.io.File
import org.json.JSONArray
import strings.StringDecoder

/** The music timer's list: the bundled pieces; a tap opens one in MusicTimerDetailActivity. */
class TimerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = MusicTimerAdapter(requireContext())
        adapter.setItemClickListener { open(it) }
        adapter.addItems(loadTimers(requireContext()), true)
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    private fun open(timer: MusicTimer) {
        // A null mp3Url returns before anything is copied or started.
        val context = requireContext()
        // the player takes a path: the bundled sound is copied out of the assets once
        val sound = File(context.cacheDir, timer.mp3Url ?: return)
        // The asset is opened by the file's last path segment; an existing cache file is reused
        // without copying it again.
        if (!sound.exists()) context.assets.open(sound.name).use { input -> sound.outputStream().use { input.copyTo(it) } }
        startActivity(Intent(context, MusicTimerDetailActivity::class.java)
            .putExtra(StringDecoder.decode("", ""), timer.copy(mp3Url = sound.absolutePath)))
    }

    private fun loadTimers(context: Context): List<MusicTimer> {
        // The whole file is read as text; a malformed file, or an object missing title, img1 or
        // mp3Url, throws, because getString has no default.
        val array = JSONArray(context.assets.open("music_timer.json").bufferedReader().use { it.readText() })
        // Items keep the order of the JSON array.
        return List(array.length()) { i ->
            array.getJSONObject(i).let { MusicTimer(it.getString("title"), it.getString("img1"), it.getString("mp3Url")) }
        }
    }

    private class MusicTimerAdapter(context: Context) : BaseListAdapter<MusicTimer, ItemMusicTimerBinding>(context) {
        override fun createBinding(parent: ViewGroup, viewType: Int): ItemMusicTimerBinding =
            ItemMusicTimerBinding.inflate(LayoutInflater.from(context), parent, false)

        override fun bindItem(binding: ItemMusicTimerBinding, item: MusicTimer) {
            binding.tvMusicTimerTitle.text = item.title
            // Only the title is shown; a tap goes to the base adapter's listener, and does nothing
            // while that listener is null.
            binding.root.setOnClickListener { listener?.onOptionClick(item) }
        }
    }
}
