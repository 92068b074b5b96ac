package com.mivivik.library.Pages.Order.model.delivery

data class PostLikeDeliveryPointsResponse(
    val content: List<PostLikeDeliveryPoint>
)
