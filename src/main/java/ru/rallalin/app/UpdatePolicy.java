/*
 * Offers an update only when latest is positive and exceeds current. For a version already shown,
 * it waits until 24 hours have passed: for example, current 5, latest 6, lastShown 6, shown 3
 * hours ago returns false.
 */
package ru.rallalin.app;

/** Решение «показывать ли окно обновления» — чистая логика, без Android-зависимостей. */
final class UpdatePolicy {

    // versionCode установленного приложения, опубликованный в RuStore, последний показанный тираж,
    // момент показа, сейчас(мс) → true, если окно надо показать.
    static boolean shouldOffer(int current, int latest, int lastShown, long shownAtMs, long nowMs) {
        if (latest <= current || latest <= 0) return false;          // новой версии нет — не тревожим
        if (latest == lastShown && nowMs - shownAtMs < 24 * 60 * 60 * 1000L) return false; // по этой версии — раз в сутки
        return true;
    }
}
