/*
 * Dialog click handler that removes the animation item shown in the owning list row. It dismisses
 * the dialog and tells every registered ItemListener about the removal. Then, while holding the
 * repository's lock, it deletes the file for a non-asset item, or records a built-in asset in a
 * persisted delete map. Finally it drops the item from the full list and from its category list.
 */
package app.ads;

import android.content.DialogInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

final class DeleteConfirmListener
  implements DialogInterface.OnClickListener
{
  final ItemClickListener owner;

  DeleteConfirmListener(ItemClickListener paramItemClickListener)
  {
    this.owner = paramItemClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    AnimationRepository localAnimationRepository = AnimationRepository.getInstance();
    InlineAsset localInlineAsset = this.owner.itemView.animation;
    // Listeners are notified before the lock is taken, while the item is still in every list.
    for (ItemListener localItemListener : localAnimationRepository.listeners)
      localItemListener.onItemRemoved(localInlineAsset);
    synchronized (localAnimationRepository)
    {
      if (!localInlineAsset.isAsset)
        new File(localInlineAsset.fileName).delete();
      if (localInlineAsset.isAsset)
      {
        // 内置资源无法删除，记录到 deleteInline.conf 中
        localAnimationRepository.deleteMap.put(localInlineAsset.getBaseName(), Double.valueOf(1.0D));
        // The whole map is rewritten each time, so the file holds every built-in asset marked as
        // deleted so far, and a write failure is only printed.
        try (OutputStream localFileOutputStream = new FileOutputStream(FileUtil.getStoragePath(AnimationRepository.context, "deleteInline.conf")))
        {
          ObjectOutput localObjectOutputStream = new ObjectOutputStream(localFileOutputStream);
          localObjectOutputStream.writeObject(localAnimationRepository.deleteMap);
          localObjectOutputStream.close();
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
      localAnimationRepository.items.remove(localInlineAsset);
      if (AnimationRepository.getTypeOf(localInlineAsset) == VideoType.VideoTypeGushi)
        localAnimationRepository.gushiAssets.remove(localInlineAsset);
      else if (AnimationRepository.getTypeOf(localInlineAsset) == VideoType.VideoTypeGuoxue)
        localAnimationRepository.guoxueAssets.remove(localInlineAsset);
      else
        localAnimationRepository.otherAssets.remove(localInlineAsset);
    }
  }
}
