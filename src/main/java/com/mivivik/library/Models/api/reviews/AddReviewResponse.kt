/*
 * Empty response type for adding a review, and it carries no fields.
 */
package com.mivivik.library.Models.api.reviews

class AddReviewResponse
