/*
 * A bolts continuation that belongs to MusicService. It turns a finished MusicList task into a
 * list of MusicModel objects, and returns null when there is nothing usable.
 */
package com.ss.android.ugc.aweme.component.music;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.choosemusic.tracking.ChooseMusicUtils;
import com.ss.android.ugc.aweme.music.model.MusicList;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

public final class MusicService$6 implements Continuation<MusicList, List<MusicModel>> {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * This reference to the enclosing service is kept but not read in then.
     */
    final MusicService musicService;

    MusicService$6(MusicService musicservice) {
        musicService = musicservice;
    }

    @Override
    public final List<MusicModel> then(Task<MusicList> task) throws Exception {
        // When a Robust patch handles this call, its result is cast and returned, and the checks
        // below are skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[] { task }, this, patchRedirect, false, 79627);
        if (result.isSupported)
        {
            return (List) result.result;
        }
        // Cancelled, faulted and null-result tasks all give null rather than an empty list, so
        // callers must check for null. The order matters: getResult is reached only when the task
        // did not fail.
        if (task.isCancelled() || task.isFaulted() || task.getResult() == null)
        {
            return null;
        } else
        {
            return ChooseMusicUtils.convertToMusicModels(task.getResult().items);
        }
    }
}
