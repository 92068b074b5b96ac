package ai.priledex.obfs.graphql.type

typealias CarouselRatio = ai.priledex.obfs.graphql2.OrientationValue
