package ai.priledex.chat.viewholder

// The chat list adapter names the video file row holder VideoFileViewHolder.
internal typealias VideoFileViewHolder = VideoFileItemViewHolder
