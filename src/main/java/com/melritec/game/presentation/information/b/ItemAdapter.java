/*
 * Adapter for the nested list inside one section. Each row shows an item name and a matching
 * picture, and a tap on the name opens InfoActivity with that name in the SELECTED_NAME extra.
 * setItems replaces the whole list reference and redraws every row. The holder's bind does the
 * text, click and image work for each position.
 */
package com.melritec.game.presentation.information.b;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melritec.game.R;
import com.melritec.game.presentation.information.InfoActivity;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {
    /**
     * Must not be null, since getItemCount calls size on it. The constructor and setItems keep the
     * caller's list reference, not a copy.
     */
    private List<String> items;
    private LayoutInflater inflater;

    public ItemAdapter(Context context, List<String> items){ // использование списка
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final String item = items.get(position);
        holder.bind(item);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.recycler_item_list,parent,false);
        return new ItemHolder(view);
    }

    /**
     * SectionViewHolder calls this on every bind, so a recycled holder shows the new section's
     * items.
     */
    public void setItems(List<String> items) { //установка новых значений
        this.items = items;
        notifyDataSetChanged();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView textView;

        ItemHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image); // вывод картинки
            textView = itemView.findViewById(R.id.textView); // вывод текста
        }

        /**
         * Runs on each bind, so the listener and the picture are replaced whenever a row is reused
         * for another item.
         */
        private void bind(String item) { // привязка значений к элементам
            textView.setText(item);
            Context context = itemView.getContext();
            // The intent is built once per bind, and the extra is added only at click time, under
            // the key InfoActivity reads.
            Intent intent = new Intent(context, InfoActivity.class);
            // Only the text view is clickable here, not the picture or the whole row.
            textView.setOnClickListener(view -> {
                intent.putExtra("SELECTED_NAME", item);
                context.startActivity(intent);
            });

            // Same name-to-picture mapping as InfoActivity, except that unknown names fall back to
            // the map drawable.
            int image = 0;
            switch(item){ // присваивание картинки согласно названию
                case "Солнце":
                    image = R.drawable.sunfoto;
                    break;
                case "Меркурий":
                    image = R.drawable.mercuryfoto;
                    break;
                case "Венера":
                    image = R.drawable.venusfoto;
                    break;
                case "Земля":
                    image = R.drawable.earthfoto;
                    break;
                case "Марс":
                    image = R.drawable.marsfoto;
                    break;
                case "Юпитер":
                    image = R.drawable.jupiterfoto;
                    break;
                case "Сатурн":
                    image = R.drawable.saturnfoto;
                    break;
                case "Уран":
                    image = R.drawable.uranusfoto;
                    break;
                case "Нептун":
                    image = R.drawable.neptunefoto;
                    break;
                case "Звезда":
                    image = R.drawable.sunfoto;
                    break;
                case "Галактика":
                    image = R.drawable.galaxyfoto;
                    break;
                case "Вояджеры":
                    image = R.drawable.voyfoto;
                    break;
                case "МКС":
                    image = R.drawable.issfoto;
                    break;
                case "Хаббл":
                    image = R.drawable.hubblefoto;
                    break;
                default:
                    image = R.drawable.map;
            }
            Drawable picture = context.getDrawable(image);
            imageView.setImageDrawable(picture);
        }
    }
}
