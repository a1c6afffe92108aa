package app.radio.service;

import e0.w_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import ua.eldavan.player.service.RadioService;

/**
 * Asks the browser service to refresh one media root when a list changes size; the type chooses
 * the root (0 all, 1 top level, other favorites).
 */
public final class PlaylistChangeHandler implements Function1 {
    public final int type;
    public final List previousIds;
    public final RadioService service;

    public PlaylistChangeHandler(List list, RadioService radioService, int i) {
        this.type = i;
        this.previousIds = list;
        this.service = radioService;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        w_2 browserService = this.service;
        List previous = this.previousIds;
        List list = (List) obj;
        switch (this.type) {
            case 0:
                // Only the size is compared, so a same-length change with different contents sends
                // no refresh.
                if (list.size() != previous.size()) {
                    browserService.b("ua.eldavan.player.service.RadioService.ALL");
                }
                return unit;
            case 1:
                if (list.size() != previous.size()) {
                    browserService.b("ua.eldavan.player.service.RadioService");
                }
                return unit;
            default:
                if (list.size() != previous.size()) {
                    browserService.b("ua.eldavan.player.service.RadioService.FAVORITE");
                }
                return unit;
        }
    }
}
