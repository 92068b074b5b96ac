package ai.priledex.obfs.binding

// Names under which the chat list adapter builds the row bindings that stand here under other names.
typealias GenericFileBinding = ComplexBubbleBinding
typealias HeaderBinding = LinkListBinding
typealias ImageFileBinding = ImageBubbleBinding
