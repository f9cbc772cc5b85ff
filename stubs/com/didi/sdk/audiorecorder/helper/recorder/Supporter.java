// Stand-in for the microphone recorder SDK's PCM hand-off interfaces.
package com.didi.sdk.audiorecorder.helper.recorder;

public interface Supporter {
    interface Pcm16kProvider {
    }

    interface Pcm16kConsumer {
        void setPcm16kProvider(Pcm16kProvider provider);

        void onPcm16kFeed(byte[] bytes, int length);
    }
}
