/*
 * Builds Samples from JSON with one mp3 entry, writes its first mp3 sample into a Parcel and reads
 * it back. The test checks that name, url and type survive the round trip.
 */
package com.mivivik.library.Custom.entity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The product's audio samples, which the music dialog carries in its arguments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SamplesTest {

    @Test
    public void sampleComesBackFromAParcel() throws Exception {
        Samples samples = new Samples(new JSONObject("{\"mp3\": [{\"name\": \"Rozdział 1\", \"url\": \"http://example.com/1.mp3\", \"type\": \"mp3\"}]}"));
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(samples.firstSample(Samples.MP3), 0);
        // Without resetting the position to 0, reading would start where writing ended.
        parcel.setDataPosition(0);
        // The Sample class's loader lets the parcel find the class it wrote.
        Samples.Sample sample = parcel.readParcelable(Samples.Sample.class.getClassLoader());
        parcel.recycle();
        assertEquals("Rozdział 1", sample.getName());
        assertEquals("http://example.com/1.mp3", sample.getUrl());
        assertEquals("mp3", sample.getType());
    }
}
