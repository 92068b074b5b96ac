/*
 * Pairs one page of loaded items with the maximum the server reports.
 */
package com.mivivik.library.Models.utils

class LoadMeta<T>(val max: Int, val items: List<T>)
