/*
 * Callback through which fishadmob reports an earned rewarded-ad reward by name.
 */
package game.puzzle.bubble.fish.xiaozhu;

public interface zhuchenfishevent {
    void adsreward(String name);
}
