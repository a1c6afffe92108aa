/*
 * Watches a list source and tells media browser clients to reload one node when the new list's
 * size differs from a list captured at construction. The type picks the node: 0 is the ALL node, 1
 * the plain service id, and any other value the FAVORITE node.
 */
package app.radio.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import ua.eldavan.player.service.RadioService;

public final class PlaylistChangeHandler implements Function1 {
    public final int type;
    public final List previousIds;
    public final RadioService service;

    public PlaylistChangeHandler(List list, RadioService radioService, int type) {
        this.type = type;
        this.previousIds = list;
        this.service = radioService;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        RadioService browserService = this.service;
        List previous = this.previousIds;
        List list = (List) obj;
        switch (this.type) {
            case 0:
                // Only sizes are compared, so a same-length list with different stations sends no
                // notice. The snapshot is never replaced, so every emission is measured against
                // the original list.
                if (list.size() != previous.size()) {
                    browserService.notifyChildrenChanged("ua.eldavan.player.service.RadioService.ALL");
                }
                return unit;
            case 1:
                if (list.size() != previous.size()) {
                    browserService.notifyChildrenChanged("ua.eldavan.player.service.RadioService");
                }
                return unit;
            default:
                if (list.size() != previous.size()) {
                    browserService.notifyChildrenChanged("ua.eldavan.player.service.RadioService.FAVORITE");
                }
                return unit;
        }
    }
}
