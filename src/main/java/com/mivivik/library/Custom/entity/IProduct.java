package com.mivivik.library.Custom.entity;

/** Marks the product elements (and their adapters) of the module lists. */
public interface IProduct {
}
