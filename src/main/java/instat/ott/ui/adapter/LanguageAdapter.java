/*
 * Shows a list of Locales, each with its name in the device language, its own name and a flag, and
 * highlights selectedLocale by colour and font. A click makes the tapped locale the selected one,
 * reports it to the listener and rebinds all rows. A locale whose language is "none" stands for a
 * special entry with Lexics labels. That entry can be chosen only when the system language passes
 * LanguageHelper.isLangInFilterList; otherwise the listener gets onFailSelect and the selection
 * stays as it was.
 */
package instat.ott.ui.adapter;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.ImageBinder;
import instat.ott.common.LanguageHelper;
import instat.ott.common.Lexics;

import java.util.List;
import java.util.Locale;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    /**
     * Compared with equals against each row's locale to choose the highlight, and replaced on a
     * successful click before the refresh.
     */
    Locale selectedLocale;

    List<Locale> locales;
    OnLanguageClickListener listener;

    public LanguageAdapter(List<Locale> locales, Locale selectedLocale) {
        this.locales = locales;
        this.selectedLocale = selectedLocale;
    }

    public void setListener(OnLanguageClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_language, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        Locale locale = locales.get(i);

        // The name is given in the default locale; for example, Locale("de") shows as "German" on
        // an English device.
        holder.languageLocale.setText(locale.getDisplayLanguage());

        String original = locale.getDisplayLanguage(locale);
        // Capitalises the first character and lower-cases the rest, so "español" becomes
        // "Español". An empty name would make substring(0, 1) throw.
        String originalFirstCap = original.substring(0, 1).toUpperCase() + original.substring(1).toLowerCase();
        holder.languageOriginal.setText(originalFirstCap);

        holder.languageOriginal.setTextColor(locale.equals(selectedLocale) ? App.getApp().getColor(R.color.white) : App.getApp().getColor(R.color.white_transparent_0_7));
        // The selected row gets the semi-bold font and white text, and the others get the regular
        // font and the translucent white.
        Typeface typeface = ResourcesCompat.getFont(App.getApp(), locale.equals(selectedLocale) ? R.font.montserrat_semi_bold_600 : R.font.montserrat_regular_400);
        holder.languageOriginal.setTypeface(typeface);
        // For the "none" entry both texts are replaced by Lexics labels, while the colour and font
        // chosen above still apply.
        if(locale.getLanguage().equals("none")){
            holder.languageOriginal.setText(Lexics.getInstance().get(15996));
            holder.languageLocale.setText(Lexics.getInstance().get(15997));
        }

        ImageBinder.bindFlagImage(LanguageHelper.countyIdsFromLanguage(locale.getLanguage()), holder.countryIcon);

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Only the language of the first system locale is kept, and only the "none" branch
               // uses it.
               Locale systemLocale = Locale.forLanguageTag(Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage());
                if (!locale.getLanguage().equals("none")) {
                    if (listener != null) {
                        listener.onSelect(locale);
                    }
                    // The listener is told first, then the highlight moves, and
                    // notifyDataSetChanged redraws every row so the old selection loses its style.
                    selectedLocale = locale;
                    notifyDataSetChanged();
                } else {
                    // The "none" entry is refused when the system language is not in the filter
                    // list. The listener hears onFailSelect and the early return leaves
                    // selectedLocale unchanged.
                    if(!LanguageHelper.isLangInFilterList(systemLocale.getLanguage())){
                        if (listener != null) {
                            listener.onFailSelect();
                        }
                        return;
                    }

                    if (listener != null) {
                        listener.onSelect(locale);
                    }
                    selectedLocale = locale;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return locales.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.languageOriginal)
        TextView languageOriginal;
        @BindView(R.id.languageLocale)
        TextView languageLocale;
        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.okIcon)
        ImageView okIcon;
        @BindView(R.id.countryIcon)
        ImageView countryIcon;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnLanguageClickListener {
        void onSelect(Locale locale);
        void onFailSelect();
    }
}
