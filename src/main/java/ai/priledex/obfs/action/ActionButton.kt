package ai.priledex.obfs.action

import ai.priledex.obfs.model.Button2

// The chat list adapter names the message buttons ActionButton.
typealias ActionButton = Button2
