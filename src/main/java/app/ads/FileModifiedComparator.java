/*
 * Orders files newest first by last-modified time, for sorting lists of File objects.
 */
package app.ads;

import java.io.File;
import java.util.Comparator;

final class FileModifiedComparator
  implements Comparator
{
  final AnimationRepository owner;

  FileModifiedComparator(AnimationRepository paramAnimationRepository)
  {
    this.owner = paramAnimationRepository;
  }

  /**
   * Comparing the second file's time with the first's reverses the order: times 200 and 100 put
   * 200 first. A file that does not exist reports 0 and so sorts last.
   */
  public final int compare(Object paramObject1, Object paramObject2)
  {
    return Long.valueOf(((File)paramObject2).lastModified()).compareTo(Long.valueOf(((File)paramObject1).lastModified()));
  }
}
