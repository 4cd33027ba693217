/*
 * Keeps a list of cards in step with the views of one LinearLayout. Every add or clear touches
 * both, so bind reaches the cards that were added.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.weather.sdk.basewidget.basecard.AmberCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen's cards in their column, in the order they were added; bind shows one city on each.
 */
public class CardContainer {
    private final LinearLayout cardLayout;
    private final List<AmberCardView> cards = new ArrayList<>();

    public CardContainer(Context context, LinearLayout cardLayout) {
        this.cardLayout = cardLayout;
    }

    public void clearCards() {
        cards.clear();
        cardLayout.removeAllViews();
    }

    public void addCard(AmberCardView card) {
        cards.add(card);
        cardLayout.addView(card);
    }

    public void bind(CityWeather cityWeather) {
        for (AmberCardView card : cards) {
            // Each card gets the same city, null included, in the order the cards were added.
            card.bind(cityWeather);
        }
    }
}
